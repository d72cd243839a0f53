/*
 * Immutable value holding a single flag: whether this is the main process. equals, hashCode and
 * toString depend only on that flag, so two instances with the same flag are interchangeable, for
 * example as map keys.
 */
package process;

/**
 * Information about the current process: whether it is the main process.
 */
public final class ProcessInfo {
    private final boolean isMainProcess;

    public ProcessInfo(boolean isMainProcess) {
        this.isMainProcess = isMainProcess;
    }

    public final boolean isMainProcess() {
        return this.isMainProcess;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProcessInfo)) {
            return false;
        } else {
            ProcessInfo that = (ProcessInfo)other;
            // Any ProcessInfo subclass passes the instanceof check too; only the flag is compared.
            return this.isMainProcess == that.isMainProcess;
        }
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isMainProcess);
    }

    @Override
    public String toString() {
        return "ProcessInfo(isMainProcess=" + this.isMainProcess + ")";
    }
}
