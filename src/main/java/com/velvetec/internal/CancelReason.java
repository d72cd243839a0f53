/*
 * Holds a list of put items plus an active flag: valueOf(List) stores the list and sets the flag,
 * while values() clears only the flag.
 */
package com.velvetec.internal;

import java.util.ArrayList;
import java.util.List;

public final class CancelReason {
    private boolean active = false;
    private List<put> reasons = new ArrayList<>();

    public final List<put> CancelReason() {
        return this.reasons;
    }

    public final void valueOf(List<put> list) {
        this.active = true;
        this.reasons = list;
    }

    public final void values() {
        this.active = false;
    }

    public final boolean valueOf() {
        return this.active;
    }
}
