/*
 * Stand-in for the ad service's banner view. The ad network is not rebuilt here: this plain view
 * only shows where and when the game puts its banner.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdBanner extends TextView {
	public AdBanner(Context context) {
		super(context);
		setText("Ad");
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
		setGravity(Gravity.CENTER);
		setVisibility(GONE);
	}
}
