/*
 * Turns a match's status code into text, visibility and colour on caller-supplied TextViews, in
 * three public variants: a compact list row, a details header, and a list row coloured by the
 * result for one team. Each variant switches on the status string and formats local and visitor
 * scores, plus penalty scores where they apply, through string resources. Each matched case
 * returns from inside the switch, and any other status drops into a warning-sign fallback. The two
 * row variants restyle the primary view through changeStyle, and the team variant uses
 * changeTeamFormStyle for finished matches instead. The class holds no mutable state, so the one
 * INSTANCE can be reused from call to call; since every call touches views, it belongs on the main
 * thread.
 */
package com.fenredor.sportsmyanmar.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenredor.sportsmyanmar.data.model.match.Match;
import com.fenredor.sportsmyanmar.live.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Arrays;

public final class MatchStatusUtils {
    /**
     * Single shared instance in the style of a Kotlin object; the class has no fields, so nothing
     * carries over from one call or one match to the next.
     */
    public static final MatchStatusUtils INSTANCE = new MatchStatusUtils();

    /**
     * Private so that INSTANCE is the only way to reach the methods.
     */
    private MatchStatusUtils() {
    }

    /**
     * Fills a list row: tvPrimary gets the score, the match time or a warning sign, tvSecondary
     * gets the extra line, and tvTime gets a short status label or the live minute. tvTime and
     * tvDummy are always shown or hidden together. Every branch restyles tvPrimary and writes
     * tvSecondary, so a reused row never keeps the previous match's colour or second line. The
     * match and all views must be non-null.
     */
    public final void showMatchStatus(
            Context context,
            Match match,
            TextView tvTime,
            TextView tvDummy,
            TextView tvPrimary,
            TextView tvSecondary
    ) {
        String status = match.getStatus();
        // A Java switch on a null String throws NullPointerException, so the status must be set.
        // Matching is exact and case-sensitive, so "ft" goes to the fallback, not to FT.
        switch (status) {
            case "ET":
                // Running states (ET, HT, LIVE, BREAK, PEN_LIVE) make both tvDummy and tvTime
                // visible and give tvPrimary the green style.
                tvDummy.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                changeStyle(TextStyle.GREEN,
                        context, tvPrimary);
                String value = context.getString(R.string.format_match_result);
                Object objarray[] = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                // Arrays.copyOf passes a same-length copy of the argument array. The format
                // therefore gets the local score first and the visitor score second, and the
                // layout of the text comes from the format_match_result resource.
                String resultText = String.format(value, Arrays.copyOf(objarray, objarray.length));
                tvPrimary.setText(resultText);

                tvSecondary.setText("");
                // The label drops underscores, keeps at most three characters and upper-cases the
                // first one. "ET" stays "ET", "PEN_LIVE" becomes "PENLIVE" and then "PEN", and
                // "BREAK" becomes "BRE".
                tvTime.setText(StringsKt.capitalize(StringsKt.take(StringsKt.replace(match.getStatus(), "_", "", false), 3)));
                return;
            // Finished states hide tvDummy and tvTime with GONE, so they take no space. tvTime's
            // old text is left in place and is only hidden.
            case "FT":
                tvDummy.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                // Black marks a settled result, as in the AET and FT_PEN branches below.
                changeStyle(TextStyle.BLACK, context,
                        tvPrimary);
                value = context.getString(R.string.format_match_result);
                objarray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                resultText = String.format(value, Arrays.copyOf(objarray, objarray.length));
                tvPrimary.setText(resultText);

                tvSecondary.setText("");
                return;
            case "HT":
                tvDummy.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                changeStyle(TextStyle.GREEN, context,
                        tvPrimary);
                value = context.getString(R.string.format_match_result);
                objarray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                resultText = String.format(value, Arrays.copyOf(objarray, objarray.length));

                tvPrimary.setText(resultText);
                tvSecondary.setText("");
                tvTime.setText(StringsKt.capitalize(StringsKt.take(StringsKt.replace(match.getStatus(), "_", "", false), 3)));
                return;
            // Not started: there is no score yet, so tvPrimary shows the match time string on the
            // grey style.
            case "NS":
                tvDummy.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                changeStyle(TextStyle.GREY, context,
                        tvPrimary);

                tvPrimary.setText(match.getTime());
                tvSecondary.setText("");
                return;
            case "AET":
                tvDummy.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                changeStyle(TextStyle.BLACK, context,
                        tvPrimary);
                value = context.getString(R.string.format_match_result);
                objarray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                resultText = String.format(value, Arrays.copyOf(objarray, objarray.length));


                tvPrimary.setText(resultText);

                // AET is the only branch of this method that puts a fixed resource string,
                // extra_time, into tvSecondary instead of clearing it or showing penalties.
                tvSecondary.setText(context.getString(R.string.extra_time));
                return;
            case "LIVE":
                tvDummy.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                changeStyle(TextStyle.GREEN, context,
                        tvPrimary);
                value = context.getString(R.string.format_match_result);
                objarray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                resultText = String.format(value, Arrays.copyOf(objarray, objarray.length));

                tvPrimary.setText(resultText);
                tvSecondary.setText("");
                // LIVE replaces the status label with the running minute. The raw minute string is
                // the only format argument; it is not parsed as in the details variant.
                value = context.getString(R.string.format_match_time);
                Object[] objArray = new Object[]{match.getMinute()};
                String minuteText = String.format(value, Arrays.copyOf(objArray, objArray.length));

                tvTime.setText(minuteText);
                return;
            // Like the other running states, this one clears tvSecondary.
            case "BREAK": {
                tvDummy.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                changeStyle(TextStyle.GREEN, context,
                        tvPrimary);
                value = context.getString(R.string.format_match_result);
                objarray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                resultText = String.format(value, Arrays.copyOf(objarray, objarray.length));

                tvPrimary.setText(resultText);
                tvSecondary.setText("");
                tvTime.setText(StringsKt.capitalize(StringsKt.take(StringsKt.replace(match.getStatus(), "_", "", false), 3)));
                return;
            }

            // PEN_LIVE is the only running state whose tvSecondary is filled. It holds the
            // shoot-out score, tvPrimary keeps the regular score, and tvTime reads "PEN".
            case "PEN_LIVE":
                tvDummy.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                changeStyle(TextStyle.GREEN, context,
                        tvPrimary);
                value = context.getString(R.string.format_match_result);
                objarray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                resultText = String.format(value, Arrays.copyOf(objarray, objarray.length));

                tvPrimary.setText(resultText);
                // format_match_result_penalty gets the local penalty score first and the visitor
                // penalty score second, in the same order as the main score.
                value = context.getString(R.string.format_match_result_penalty);
                objarray = new Object[]{match.getLocalteam_pen_score(), match.getVisitorteam_pen_score()};
                String penatlityText = String.format(value, Arrays.copyOf(objarray, objarray.length));

                tvSecondary.setText(penatlityText);
                tvTime.setText(StringsKt.capitalize(StringsKt.take(StringsKt.replace(match.getStatus(), "_", "", false), 3)));
                return;
            // FT_PEN shows the same two lines as PEN_LIVE, but in the finished form: black style
            // and hidden tvTime.
            case "FT_PEN":
                tvDummy.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                changeStyle(TextStyle.BLACK, context,
                        tvPrimary);
                value = context.getString(R.string.format_match_result);
                objarray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                resultText = String.format(value, Arrays.copyOf(objarray, objarray.length));

                tvPrimary.setText(resultText);
                value = context.getString(R.string.format_match_result_penalty);
                objarray = new Object[]{match.getLocalteam_pen_score(), match.getVisitorteam_pen_score()};
                penatlityText = String.format(value, Arrays.copyOf(objarray, objarray.length));

                tvSecondary.setText(penatlityText);
                return;
            default:
                break;
        }
        // Reached only when no case matched, because every case returns; an unknown status such as
        // "X_YZ" ends here.
        tvDummy.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        changeStyle(TextStyle.GREY, context, tvPrimary);
        // The warning sign stands in for a score that can't be placed and uses the grey
        // not-started style.
        tvPrimary.setText("⚠️");
        // The abbreviated status goes to tvSecondary rather than tvTime, because tvTime was just
        // hidden; "X_YZ" would show as "XYZ".
        tvSecondary.setText(StringsKt.capitalize(StringsKt.take(StringsKt.replace(match.getStatus(), "_", "", false), 3)));
    }

    /**
     * Sets text colour and background together, so each call fully replaces the look an earlier
     * call left on the same view. White text goes with the green and black backgrounds, and the
     * primary text colour with grey and transparent. All four constants have a case, so no
     * constant reaches default; a null style would throw at the switch.
     */
    private final void changeStyle(TextStyle textStyle, Context context, TextView textView) {
        switch (textStyle) {
            case TRANSPARENT:
                textView.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_transparent_circle));
                break;
            case GREEN:
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_green_round_corner_4));
                break;
            case BLACK:
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_black_round_corner_4));
                break;
            case GREY:
                textView.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_grey_light_round_corner_4));
                break;
            default:
                break;
        }

    }

    /**
     * Fills the match details header: tvPrimary and the optional tvDetails get the same main text,
     * tvStatus gets the status code, date or live minute, and tvSecondary gets an earlier-stage
     * score or the penalty score. Unlike the row variants it changes no visibility or colour.
     * tvDetails may be null and is then skipped; the other views must be non-null.
     */
    public final void showMatchStatusForDetails(
            Context context,
            Match match,
            TextView tvStatus,
            TextView tvPrimary,
            TextView tvSecondary,
            TextView tvDetails
    ) {
        String status = match.getStatus();
        String resultText;
        Object[] objectArray;
        String formattedText;
        switch (status) {
            case "ET":
                resultText = context.getString(R.string.format_match_result);
                objectArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));
                tvPrimary.setText(formattedText);
                // tvDetails is optional; when present, the same formatted score is built a second
                // time for it.
                if (tvDetails != null) {
                    resultText = context.getString(R.string.format_match_result);
                    objectArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                    formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));
                    tvDetails.setText(formattedText);
                }

                // capitalize upper-cases only the first character, so codes already in capitals
                // come out unchanged. The full code is shown here, not the three-character cut the
                // row variants use.
                tvStatus.setText(StringsKt.capitalize(match.getStatus()));

                // After extra time, the regular full-time score is added below as "FT " followed
                // by the value of getFt_score.
                tvSecondary.setText("FT " + match.getFt_score());
                return;
            case "FT":
                resultText = context.getString(R.string.format_match_result);
                objectArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));

                tvPrimary.setText(formattedText);

                if (tvDetails != null) {
                    resultText = context.getString(R.string.format_match_result);
                    objectArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                    formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));

                    tvDetails.setText(formattedText);
                }
                tvStatus.setText(StringsKt.capitalize(match.getStatus()));
                // A finished match shows its half-time score underneath, with the prefix "HT ".
                tvSecondary.setText("HT " + match.getHt_score());
                return;
            case "HT":
                resultText = context.getString(R.string.format_match_result);
                objectArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));

                tvPrimary.setText(formattedText);

                if (tvDetails != null) {
                    resultText = context.getString(R.string.format_match_result);
                    objectArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                    formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));

                    tvDetails.setText(formattedText);
                }
                tvStatus.setText(StringsKt.capitalize(match.getStatus()));
                tvSecondary.setText("");
                return;
            // Not started: the time fills both score slots, and tvStatus shows the match date
            // instead of a status code.
            case "NS":
                tvPrimary.setText(match.getTime());
                if (tvDetails != null) {
                    tvDetails.setText(match.getTime());
                }
                tvStatus.setText(match.getDate());
                tvSecondary.setText("");
                return;
            case "AET":
                resultText = context.getString(R.string.format_match_result);
                objectArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));

                tvPrimary.setText(formattedText);
                if (tvDetails != null) {
                    resultText = context.getString(R.string.format_match_result);
                    objectArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                    formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));

                    tvDetails.setText(formattedText);
                }
                tvStatus.setText(StringsKt.capitalize(match.getStatus()));
                tvSecondary.setText("FT " + match.getFt_score());
                return;
            case "LIVE":
                resultText = context.getString(R.string.format_match_result);
                objectArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));

                tvPrimary.setText(formattedText);
                if (tvDetails != null) {
                    resultText = context.getString(R.string.format_match_result);
                    objectArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                    formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));

                    tvDetails.setText(formattedText);
                }
                // During LIVE, tvStatus shows the formatted minute, not the status code.
                resultText = context.getString(R.string.format_match_time);
                objectArray = new Object[]{match.getMinute()};
                String minuteText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));
                tvStatus.setText(minuteText);

                // The minute is read as a whole number, ignoring any stoppage-time part after '+'.
                // An empty or non-numeric minute counts as 0.
                // Past 90 the full-time score is shown, past 45 the half-time score, else nothing.
                // For example "67" shows the HT line, while "45" and "90" fall to the lower band.
                int liveMinute = parseMinute(match.getMinute());
                // Stoppage time after the regular 90 doesn't count here: "90+3" parses to 90,
                // fails this test and shows the HT line, and 91 is the first value that shows the
                // FT line.
                if (liveMinute > 90) {
                    tvSecondary.setText("FT " + match.getFt_score());
                } else if (liveMinute > 45) {
                    tvSecondary.setText("HT " + match.getHt_score());
                } else {
                    tvSecondary.setText("");
                }

                return;
            // BREAK always shows the FT score line; it skips the minute test that LIVE uses.
            case "BREAK":
                resultText = context.getString(R.string.format_match_result);
                objectArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));

                tvPrimary.setText(formattedText);
                if (tvDetails != null) {
                    resultText = context.getString(R.string.format_match_result);
                    objectArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                    formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));

                    tvDetails.setText(formattedText);
                }
                tvStatus.setText(StringsKt.capitalize(match.getStatus()));
                tvSecondary.setText("FT " + match.getFt_score());
                return;
            case "PEN_LIVE":
                resultText = context.getString(R.string.format_match_result);
                objectArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));
                tvPrimary.setText(formattedText);

                if (tvDetails != null) {
                    resultText = context.getString(R.string.format_match_result);
                    objectArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                    formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));
                    tvDetails.setText(formattedText);
                }

                tvStatus.setText(StringsKt.capitalize(match.getStatus()));

                // The penalty cases put the shoot-out score, local first, in tvSecondary instead
                // of an HT or FT line.
                resultText = context.getString(R.string.format_match_result_penalty);
                objectArray = new Object[]{match.getLocalteam_pen_score(), match.getVisitorteam_pen_score()};
                formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));
                tvSecondary.setText(formattedText);
                return;
            case "FT_PEN":
                resultText = context.getString(R.string.format_match_result);
                objectArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));

                tvPrimary.setText(formattedText);

                if (tvDetails != null) {
                    resultText = context.getString(R.string.format_match_result);
                    objectArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                    formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));

                    tvDetails.setText(formattedText);
                }

                tvStatus.setText(StringsKt.capitalize(match.getStatus()));
                resultText = context.getString(R.string.format_match_result_penalty);
                objectArray = new Object[]{match.getLocalteam_pen_score(), match.getVisitorteam_pen_score()};
                formattedText = String.format(resultText, Arrays.copyOf(objectArray, objectArray.length));

                tvSecondary.setText(formattedText);
                return;
            default:
                break;
        }
        // Reached only for statuses that matched no case; tvDetails also gets the warning sign
        // when it is present.
        tvPrimary.setText("⚠️");
        if (tvDetails != null) {
            tvDetails.setText("⚠️");
        }
        // The unknown status is shown in full: "X_YZ" stays "X_YZ", where the row variants would
        // show "XYZ".
        tvStatus.setText(StringsKt.capitalize(match.getStatus()));
        tvSecondary.setText("");
    }


    /**
     * Reads the whole-minute part of a live minute string: it cuts at the first '+', trims spaces
     * and parses. " 67 " gives 67 and "45+2" gives 45.
     */
    private int parseMinute(String minute) {
        try {
            // indexOf on a null minute throws NullPointerException, which the catch below does not
            // handle, so the minute must be non-null.
            int plus = minute.indexOf('+');
            return Integer.parseInt((plus >= 0 ? minute.substring(0, plus) : minute).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // Grey when there is no winner yet, green when the given team won, red otherwise
    private final void changeTeamFormStyle(
            String teamId,
            String winId,
            Context context,
            TextView textView
    ) {
        // areEqual is null-safe equality, so a null winner id is not handled like the empty one.
        // It goes on to the team comparison, matches only a null teamId, and otherwise gives the
        // red style.
        if (Intrinsics.areEqual(winId, "")) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_grey_light_round_corner_4));
        } else if (Intrinsics.areEqual(winId, teamId)) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_green_round_corner_4));
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_red_round_corner_4));
        }
    }

    /**
     * Row variant for one team's matches. It lays out every status as showMatchStatus does, except
     * that FT, AET and FT_PEN colour tvPrimary by comparing teamId with the winner id instead of
     * using plain black. Running, not-started and unknown states keep the shared green and grey
     * styles, and teamId is read only in those three finished branches.
     */
    public final void showMatchStatusWithTeamId(
            Context context,
            Match match,
            TextView tvTime,
            TextView tvDummy,
            TextView tvPrimary,
            TextView tvSecondary,
            String teamId
    ) {
        String status = match.getStatus();

        String value;
        Object[] objArray;
        String resultText;
        switch (status) {
            case "ET":
                tvDummy.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                changeStyle(TextStyle.GREEN,
                        context, tvPrimary);
                value = context.getString(R.string.format_match_result);
                objArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                resultText = String.format(value, Arrays.copyOf(objArray, objArray.length));

                tvPrimary.setText(resultText);
                tvSecondary.setText("");
                tvTime.setText(StringsKt.capitalize(StringsKt.take(StringsKt.replace(match.getStatus(), "_", "", false), 3)));

                return;
            case "FT":
                tvDummy.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                // With teamId "7", a winner id of "7" gives the green style, "12" gives red, and
                // an empty winner id gives grey.
                changeTeamFormStyle(teamId,
                        match.getWinner_team_id(),
                        context, tvPrimary);
                value = context.getString(R.string.format_match_result);
                objArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                resultText = String.format(value, Arrays.copyOf(objArray, objArray.length));

                tvPrimary.setText(resultText);

                tvSecondary.setText("");
                return;
            case "HT":
                tvDummy.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                changeStyle(TextStyle.GREEN,
                        context, tvPrimary);
                value = context.getString(R.string.format_match_result);
                objArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                resultText = String.format(value, Arrays.copyOf(objArray, objArray.length));

                tvPrimary.setText(resultText);
                tvSecondary.setText("");
                tvTime.setText(StringsKt.capitalize(StringsKt.take(StringsKt.replace(match.getStatus(), "_", "", false), 3)));
                return;
            case "NS":
                tvDummy.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                changeStyle(TextStyle.GREY, context,
                        tvPrimary);

                tvPrimary.setText(match.getTime());
                tvSecondary.setText("");
                return;
            case "AET":
                tvDummy.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                // AET keeps its extra_time second line but takes its colour from the winner check.
                changeTeamFormStyle(teamId,
                        match.getWinner_team_id(),
                        context, tvPrimary);
                value = context.getString(R.string.format_match_result);
                objArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                resultText = String.format(value, Arrays.copyOf(objArray, objArray.length));

                tvPrimary.setText(resultText);

                tvSecondary.setText(context.getString(R.string.extra_time));
                return;
            case "LIVE":
                tvDummy.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                changeStyle(TextStyle.GREEN, context,tvPrimary);

                value = context.getString(R.string.format_match_result);
                objArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};

                resultText = String.format(value, Arrays.copyOf(objArray, objArray.length));

                tvPrimary.setText(resultText);
                tvSecondary.setText("");
                value = context.getString(R.string.format_match_time);
                objArray = new Object[]{match.getMinute()};

                String minuteText = String.format(value, Arrays.copyOf(objArray, objArray.length));

                tvTime.setText(minuteText);
                return;

            // As in the list variant, this branch clears tvSecondary.
            case "BREAK":
                tvDummy.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                changeStyle(TextStyle.GREEN, context,
                        tvPrimary);
                value = context.getString(R.string.format_match_result);
                objArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                resultText = String.format(value, Arrays.copyOf(objArray, objArray.length));

                tvPrimary.setText(resultText);
                tvSecondary.setText("");
                tvTime.setText(StringsKt.capitalize(StringsKt.take(StringsKt.replace(match.getStatus(), "_", "", false), 3)));
                return;

            case "PEN_LIVE":
                tvDummy.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                changeStyle(TextStyle.GREEN, context, tvPrimary);

                value = context.getString(R.string.format_match_result);
                objArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                resultText = String.format(value, Arrays.copyOf(objArray, objArray.length));

                tvPrimary.setText(resultText);
                value = context.getString(R.string.format_match_result_penalty);
                objArray = new Object[]{match.getLocalteam_pen_score(), match.getVisitorteam_pen_score()};

                String penatlityText = String.format(value, Arrays.copyOf(objArray, objArray.length));

                tvSecondary.setText(penatlityText);

                tvTime.setText(StringsKt.capitalize(StringsKt.take(StringsKt.replace(match.getStatus(), "_", "", false), 3)));
                return;

            case "FT_PEN":
                tvDummy.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                // After penalties the winner id decides the colour, and tvSecondary still shows
                // the shoot-out score.
                changeTeamFormStyle(teamId,
                        match.getWinner_team_id(),
                        context, tvPrimary);

                value = context.getString(R.string.format_match_result);
                objArray = new Object[]{match.getLocalteam_score(), match.getVisitorteam_score()};
                resultText = String.format(value, Arrays.copyOf(objArray, objArray.length));

                tvPrimary.setText(resultText);
                value = context.getString(R.string.format_match_result_penalty);
                objArray = new Object[]{match.getLocalteam_pen_score(), match.getVisitorteam_pen_score()};
                penatlityText = String.format(value, Arrays.copyOf(objArray, objArray.length));

                tvSecondary.setText(penatlityText);
                return;
            default:
                break;
        }

        // Same fallback as the list variant: a grey warning sign, hidden tvTime, and the
        // abbreviated status in tvSecondary.
        tvDummy.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        changeStyle(TextStyle.GREY, context, tvPrimary);
        tvPrimary.setText("⚠️");
        tvSecondary.setText(StringsKt.capitalize(StringsKt.take(StringsKt.replace(match.getStatus(), "_", "", false), 3)));
    }

    /**
     * Style keys read by changeStyle; each one maps to a single text colour and a single
     * background drawable.
     */
    enum TextStyle {TRANSPARENT, GREEN, BLACK, GREY;}
}
