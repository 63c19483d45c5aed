package com.synovex.bhz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.synovex.bhz.ui.activity.MainActivity;
import com.synovex.bhz.ui.fragment.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void startShowsVideoTab() {
        MainActivity main = startApp();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.ly_content);
        assertTrue(shown instanceof VideoFragment);
        assertTrue(shown.isVisible());
        assertTrue(main.findViewById(R.id.video_ll).isSelected());
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
    }
}
