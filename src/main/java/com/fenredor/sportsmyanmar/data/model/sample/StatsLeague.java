/*
 * Immutable named group of Stats rows under an id; getStatsList returns the stored ArrayList
 * itself, so edits made by callers show up in this object.
 */
package com.fenredor.sportsmyanmar.data.model.sample;

import java.util.ArrayList;

public final class StatsLeague {
    private final int id;
    private final String name;
    private final ArrayList<Stats> statsList;

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final ArrayList<Stats> getStatsList() {
        return this.statsList;
    }

    public StatsLeague(int id, String name, ArrayList<Stats> statsList) {
        this.id = id;
        this.name = name;
        this.statsList = statsList;
    }
}
