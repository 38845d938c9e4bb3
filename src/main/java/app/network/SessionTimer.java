package app.network;

/**
 * Caller-supplied timer that ApiClient passes into NetworkModule.
 */
public interface SessionTimer {

    void start();

    void startWithDelay(long delayMillis);

    void stop();
}
