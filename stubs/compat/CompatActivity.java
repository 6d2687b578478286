// Stand-in for AppCompat's activity base class.
package compat;

import android.app.Activity;

/**
 * This is a plain Activity here, without AppCompatActivity's action bar and theme support.
 */
public class CompatActivity extends Activity {
}
