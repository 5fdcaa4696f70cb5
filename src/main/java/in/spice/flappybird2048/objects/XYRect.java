/*
 * Mutable integer rectangle holding a position and size, with edge-exclusive intersection and
 * in-place clipping to another rectangle.
 */
package in.spice.flappybird2048.objects;

public class XYRect {

	public int x;
	public int y;
	public int width;
	public int height;

	int overLappWidth;
	int overlappHeight;

	public XYRect(XYRect rect) {
		this(rect.x, rect.y, rect.width, rect.height);
	}

	public XYRect(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Rectangles that only share an edge do not intersect, because equal bounds return false.
	 */
	public boolean intersects(XYRect rect) {
		int xl = Math.max(x, rect.x);
		int xr = Math.min(x + width, rect.x + rect.width);
		if (xl >= xr) {
			return false;
		}
		int yt = Math.max(y, rect.y);
		int yb = Math.min(y + height, rect.y + rect.height);
		if (yt >= yb) {
			return false;
		}
		return true;
	}

	/**
	 * Clips this rectangle to rect in place; e.g. (0,0,10,10) against (5,5,10,10) becomes
	 * (5,5,5,5). Without overlap, the width or height becomes zero or negative.
	 */
	public void overlap(XYRect rect) {
		int tx1, ty1, tx2, ty2, rx1, ry1, rx2, ry2;
		tx1 = x;
		ty1 = y;
		tx2 = x + width;
		ty2 = y + height;
		rx1 = rect.x;
		ry1 = rect.y;
		rx2 = rx1 + rect.width;
		ry2 = ry1 + rect.height;

		if (tx1 < rx1) tx1 = rx1;
		if (ty1 < ry1) ty1 = ry1;
		if (tx2 > rx2) tx2 = rx2;
		if (ty2 > ry2) ty2 = ry2;
		x = tx1;
		y = ty1;
		width = tx2; width -= tx1;
		height = ty2; height -= ty1;
	}

	public void set(XYRect rect) {
		this.x = rect.x;
		this.y = rect.y;
		this.width = rect.width;
		this.height = rect.height;
	}
	
	public void set(int xx,int yy,int w,int h){
		x=xx;
		y=yy;
		width=w;
		height=h;
	}
}
