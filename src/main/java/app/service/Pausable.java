package app.service;

/**
 * ConnectionDispatcher calls pause on connection and resume on disconnection.
 */
interface Pausable {

    void resume();

    void pause();
}
