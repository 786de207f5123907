package com.obtevex.broken;

import com.obtevex.boot.annotations.ObtevexApp;
import com.obtevex.dependency_injector.annotations.AutoInject;
import com.obtevex.dependency_injector.annotations.components.Service;

/**
 * An app with a field that nothing can fill, so its start-up must fail.
 */
@ObtevexApp
public class BrokenApp {
    @Service
    public static class BrokenService {
        @AutoInject
        private Runnable nothingImplementsThis;
    }
}
