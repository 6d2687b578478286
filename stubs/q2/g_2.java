// Stand-in for the mobile ads SDK's banner view.
package q2;

import android.content.Context;

public class g_2 extends i_2 {

    public g_2(Context context) {
        super(context);
    }
}
