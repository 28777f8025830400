package compat;

import android.app.Activity;

/**
 * Base class of every screen. The framework Activity serves, as androidx is not available.
 */
public class CompatActivity extends Activity {
}
