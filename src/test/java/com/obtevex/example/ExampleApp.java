package com.obtevex.example;

import com.obtevex.boot.ObtevexApplication;
import com.obtevex.boot.annotations.ObtevexApp;

/**
 * The example app: a small notes service, started with {@code ObtevexApplication.run}.
 */
@ObtevexApp
public class ExampleApp {
    public static void main(String[] args) {
        ObtevexApplication.run(ExampleApp.class);
    }
}
