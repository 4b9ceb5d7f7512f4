package core;

public abstract class BaseApplication extends android.app.Application {
}
