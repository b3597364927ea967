package android.support.v7.app;

import android.app.Activity;

/**
 * KongActivity's base class; KongActivity needs nothing beyond android.app.Activity.
 */
public class vu66dA33aPZYxQtSZJYi extends Activity {
}
