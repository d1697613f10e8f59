/*
 * Plain stand-in for the Baidu Frontia SDK's FrontiaApplication: an ordinary Application, with no
 * SDK start-up of its own.
 */
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
