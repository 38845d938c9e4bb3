package app.network;

public interface TimeProvider {

    long getTimestamp();
}
