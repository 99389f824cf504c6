package com.hn.demo;

import android.app.Application;

public class DemoApplication extends Application {
}
