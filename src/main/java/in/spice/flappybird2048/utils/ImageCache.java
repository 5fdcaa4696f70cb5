/*
 * Loads game-screen images scaled to sizes taken from the screen height and keeps them in a static
 * table by name. Box images are square, one sixth of the screen height; bird frames share that
 * height but are wider.
 */
package in.spice.flappybird2048.utils;

import in.spice.flappybird2048.common.Config;
import in.spice.flappybird2048.common.ScaleImage;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public class ImageCache {
    private static Hashtable ht = new Hashtable ();

    public static int boxHeight;
    public static int boxWidth;
    public static int birdWidth;

    static {
        boxHeight = Config.SCREEN_HEIGHT / 6;
        boxWidth = boxHeight;
        // Integer division comes first: a height of 320 gives a box of 53 and a bird width of
        // (53/10)*17 = 85.
        birdWidth=(boxHeight/10)*17;
    }

    public static Image get (String name) {
        return scaleBoxImage (name);
    }

    private static Image scaleBoxImage (String name){
        // Both lookups share this table keyed only by name, so the first call for a name fixes the
        // size returned for it afterward.
        Image bmp = (Image) ht.get (name);
        if (bmp == null) {
            bmp =ScaleImage.CreateScaledImage(Config.getFolderImage("gameScreen",name), boxWidth, boxHeight);
            // A failed load is not cached, so the next call retries it.
            if(bmp!=null)
                ht.put (name, bmp);
        }
        return bmp;
    }

        public static Image getBirdFrame (String name) {
        return scaleBirdFrameImage (name);
    }

    private static Image scaleBirdFrameImage (String name){
        Image bmp = (Image) ht.get (name);
        if (bmp == null) {
            bmp =ScaleImage.CreateScaledImage(Config.getFolderImage("gameScreen",name),birdWidth, boxHeight);
            if(bmp!=null)
                ht.put (name, bmp);
        }
        return bmp;
    }


}
