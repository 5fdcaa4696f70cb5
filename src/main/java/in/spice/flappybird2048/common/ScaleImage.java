/*
 * Resizes an image by nearest-neighbour sampling: each target pixel copies the source pixel at the
 * proportional position, and the result is built with alpha processing on, so transparency is
 * kept.
 */
package in.spice.flappybird2048.common;

import javax.microedition.lcdui.Image;

public class ScaleImage {
	public static Image CreateScaledImage(Image imgOldImage,
			int iNewWidth, int iNewHeight)
			throws IllegalArgumentException
		  {
		    int iOldWidth = imgOldImage.getWidth();
		    
		    int iOldHeight = imgOldImage.getHeight();
		    
		    int[] iOldRGBArray = new int[ iOldWidth * iOldHeight ];
		    imgOldImage.getRGB( iOldRGBArray,
		                        0,
		                        iOldWidth,
		                        0,
		                        0,
		                        iOldWidth,
		                        iOldHeight );
		    int[] iNewRGBArray = new int[ iNewWidth * iNewHeight ];
		    for( int yy=0; yy<iNewHeight; ++yy )
		    {
		      // Integer math picks the source row, e.g. old height 100 and new height 50 give dy =
		      // 2*yy; each product is taken before dividing, so no fraction is lost early.
		      int dy = (yy*iOldHeight/iNewHeight);
		      for( int xx=0; xx<iNewWidth; ++xx )
		      {
		        
		        int dx = (xx*iOldWidth/iNewWidth);
		        iNewRGBArray[ (iNewWidth*yy) + xx ] =  iOldRGBArray[ (iOldWidth*dy) + dx ];
		      }
		      
		    }
		    
		    return Image.createRGBImage( iNewRGBArray,
		                            iNewWidth,
		                            iNewHeight, true);
		  }   
}
