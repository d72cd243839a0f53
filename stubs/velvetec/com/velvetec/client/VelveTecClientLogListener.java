// Stand-in for the VelveTec client SDK (not served by any registry): the client's log lines.
package com.velvetec.client;

public interface VelveTecClientLogListener {
    enum LogLevel { DEBUG, INFO, WARNING, ERROR }

    void onLogUpdated(LogLevel level, String message);
}
