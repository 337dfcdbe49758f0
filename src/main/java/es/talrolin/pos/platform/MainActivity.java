/*
 * Launcher activity, with all startup, insets and logging behavior inherited from
 * PlatformActivity.
 */
package es.talrolin.pos.platform;

public class MainActivity extends PlatformActivity {

}
