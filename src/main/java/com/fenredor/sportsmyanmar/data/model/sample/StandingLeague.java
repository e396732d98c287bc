/*
 * Immutable league table row with an id, an image, a team name and seven figures (mp, win, draw,
 * lose, plus_minus, gd, pts), all held as strings, so sorting or summing them needs parsing first.
 */
package com.fenredor.sportsmyanmar.data.model.sample;

public final class StandingLeague {
    private final int id;
    private final String image;
    private final String name;
    private final String mp;
    private final String win;
    private final String draw;
    private final String lose;
    /**
     * plus_minus and gd are separate fields; nothing here derives one from the other or checks
     * that they agree.
     */
    private final String plus_minus;
    private final String gd;
    private final String pts;

    public final String getDraw() {
        return this.draw;
    }

    public final String getGd() {
        return this.gd;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLose() {
        return this.lose;
    }

    public final String getMp() {
        return this.mp;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPlus_minus() {
        return this.plus_minus;
    }

    public final String getPts() {
        return this.pts;
    }

    public final String getWin() {
        return this.win;
    }

    /**
     * The ten parameters are positional and nine are Strings, so passing, say, draw and lose in
     * the wrong order compiles and silently mislabels the row.
     */
    public StandingLeague(int id, String image, String name, String mp, String win, String draw,
                          String lose, String plus_minus, String gd, String pts) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.mp = mp;
        this.win = win;
        this.draw = draw;
        this.lose = lose;
        this.plus_minus = plus_minus;
        this.gd = gd;
        this.pts = pts;
    }
}
