/*
 * initView sets the top bar and the list; initData reads the "type" extra and requests myArticles
 * with a progress dialog. A successful answer replaces the contents of articles and refreshes the
 * whole adapter. articles is shared with the adapter's inner class. It is only changed in the
 * listener, which OnSuccessAndFaultSub runs on the main thread, the same thread that binds rows. A
 * row tap passes its article as JSON to TransmitMakeMoneyActivity. The right top-bar text either
 * closes this screen or opens UploadingActivity, depending on type.
 */
package com.synovex.bhz.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.bean.ArticleBean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The user's uploaded articles, newest first. A tap opens the article's forward screen. */
public class MyUpLoadingActivity extends BaseActivity {
    /**
     * The adapter's only data source; getItemCount and onBindViewHolder both read it.
     */
    private final List<ArticleBean> articles = new ArrayList<>();
    private final ArticleAdapter adapter = new ArticleAdapter();
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_up_loading;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("我的上传");
        baseTopBar.setRightText("上传");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // type is null when the extra is absent, as when MyFragment starts this screen, and then
        // the right button opens UploadingActivity.
        type = getIntent().getStringExtra("type");
        BaseSubscribe.myArticles(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The answer's data is expected to be a JSON array of articles.
                ArticleBean[] list = GsonUtil.fromJson(result, ArticleBean[].class);
                // Clearing first means a repeated load never shows duplicate rows.
                articles.clear();
                // A null parse result leaves the list empty instead of failing.
                if (list != null) {
                    articles.addAll(Arrays.asList(list));
                }
                // The whole list may have changed, so every row is rebound.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errMsg) {
                baseToast.showToast(errMsg);
            }
        }, this, true));
    }

    /** Opened from UploadingActivity's top bar (type "1"), goes back to it; else opens it. */
    @Override
    protected void topBarOnRightClick() {
        super.topBarOnRightClick();
        if ("1".equals(type)) {
            finish();
        } else {
            Intent intent = new Intent(this, UploadingActivity.class);
            intent.putExtra("myType", "1");
            startActivity(intent);
        }
    }

    private class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Rows use one layout and are found by id at bind time, so no per-row holder state is
         * kept.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // position stays below articles.size(), the count getItemCount reports for the current
            // list.
            final ArticleBean article = articles.get(position);
            ((TextView) holder.itemView.findViewById(R.id.title_tv)).setText(article.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.date_tv)).setText(article.getDate());
            // The listener is set again on every bind, so a recycled row opens the article it now
            // shows.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(MyUpLoadingActivity.this, TransmitMakeMoneyActivity.class);
                // The article travels as JSON text, which TransmitMakeMoneyActivity parses back
                // with GsonUtil.
                intent.putExtra("article", GsonUtil.toJson(article));
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return articles.size();
        }
    }
}
