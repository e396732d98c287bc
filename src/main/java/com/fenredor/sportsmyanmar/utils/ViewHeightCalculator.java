/*
 * Sizes views from the screen width: CalculateDisplay stores the display width minus a margin on
 * each side in the static width field, and each setter reads it straight away to set the height in
 * the view's layout params for a fixed aspect ratio. The view must already have layout params.
 */
package com.fenredor.sportsmyanmar.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class ViewHeightCalculator {
        public static int width;

        /**
         * width is shared static state overwritten on every call; with a 1080-pixel display and
         * space 16 it becomes 1080 - 32 = 1048.
         */
        private static void CalculateDisplay(int space, Activity activity) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels;
            width = width - (space * 2);
        }

        public static void setImage16_9(View view, int space, Activity activity) {
            CalculateDisplay(space, activity); //16:9
            // Division runs before multiplication, so the height is truncated: 1048 / 16 = 65,
            // then 65 * 9 = 585 instead of 589.5.
            int h = width / 16 * 9;
            ViewGroup.LayoutParams para = view.getLayoutParams();
            para.height = h;


        }

        public static void setImage4_3(View view, int space, Activity activity) {
            CalculateDisplay(space, activity); //4:3
            int h = width / 4 * 3;
            ViewGroup.LayoutParams para = view.getLayoutParams();
            para.height = h;
        }

        public static void setImage4_1(View view, int space, Activity activity) {
            CalculateDisplay(space, activity); //4:1
            int h = width / 4 * 1;
            ViewGroup.LayoutParams para = view.getLayoutParams();
            para.height = h;
        }

        public static void setImage2_3(View view, int space, Activity activity) {
            CalculateDisplay(space, activity); //2:3
            int h = width / 2 * 3;
            ViewGroup.LayoutParams para = view.getLayoutParams();
            para.height = h;
        }

        public static void setImage3_2(View view, int space, Activity activity) {
            CalculateDisplay(space, activity); //3:2
            int h = width / 3 * 2;
            ViewGroup.LayoutParams para = view.getLayoutParams();
            para.height = h;
        }

        // splits the full width into equal cells with a 3:2 ratio
        public static void setImageGrid(View view, int numrow, Activity activity) {
            CalculateDisplay(0, activity);
            ViewGroup.LayoutParams para1 = view.getLayoutParams();
            para1.width = width / numrow;

            // Grid cells span the whole width with no margin; with 1080 pixels and numrow 3 each
            // cell is 360 wide and 360 / 3 * 2 = 240 high, and a numrow of 0 throws
            // ArithmeticException.
            int h = width / numrow / 3 * 2;

            ViewGroup.LayoutParams para = view.getLayoutParams();
            para.height = h;
        }
        public static void setLineupPlayerWidth(View view, int numrow) {
            ViewGroup.LayoutParams para1 = view.getLayoutParams();
            // This reads the system display metrics rather than an activity's and sets only the
            // width.
            para1.width = Resources.getSystem().getDisplayMetrics().widthPixels / numrow;
        }


}
