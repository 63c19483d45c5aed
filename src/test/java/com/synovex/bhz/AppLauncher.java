/*
 * Boots MainActivity under Robolectric with native graphics on a 360 by 640 dp screen, lets the
 * main looper run for a second, then prints every visible TextView's text to standard output and
 * renders the whole window into a PNG. Extending AppTest means each run gets a fresh StubServer
 * and its activities are torn down afterwards.
 */
package com.synovex.bhz;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app (mvn test -Dtest=AppLauncher): prints the screen's texts, writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends AppTest {

    @Test
    public void launch() throws Exception {
        View screen = startApp().getWindow().getDecorView();
        // One second of looper time lets queued and delayed main-thread work settle before the
        // screen is read.
        idle(1000);
        print(screen);
        // Size comes from the laid-out decor view; 360 by 640 dp at xhdpi gives 720 by 1280
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so text inside hidden
        // groups is skipped even though the recursion still walks them.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
