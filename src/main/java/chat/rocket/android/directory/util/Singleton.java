package chat.rocket.android.directory.util;

/** Makes its instance with {@link #create()} the first time {@link #get()} is called, then keeps it. */
public abstract class Singleton<T> {

    private volatile T instance;

    protected abstract T create();

    public final T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = create();
                    instance = result;
                }
            }
        }
        return result;
    }
}
