/*
 * Saves any object as Gson JSON in a private app file and reads that file back as raw text, which
 * the caller parses itself; isExist and deleteObject check for the file and remove it.
 */
package com.fenredor.sportsmyanmar.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public final class DataUtils {
    private final Context mContext;

    /**
     * Returns true whether or not the file existed or was actually removed.
     */
    public final boolean deleteObject(String filename) {
        File dir = this.mContext.getFileStreamPath(filename);
        dir.delete();
        return true;
    }

    public final boolean isExist(String filename) {
        File dir = this.mContext.getFileStreamPath(filename);
        return dir != null?dir.exists():false;
    }

    /**
     * readLine drops line breaks, so a multi-line file comes back joined into one line; Gson's
     * default compact JSON has no raw newlines, so writeObject output survives. Any failure,
     * including a missing file, yields an empty string.
     */
    public final String readObject(String filename) {
        String ret = "";

        try {
            FileInputStream inputStream = this.mContext.openFileInput(filename);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String receiveString;

            StringBuilder stringBuilder;
            for(stringBuilder = new StringBuilder(); (receiveString = reader.readLine()) != null; stringBuilder.append(receiveString)) {
                ;
            }

            reader.close();
            ret = stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public final void writeObject(String filename, Object content) {
        try {
            // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file of that name rather
            // than appending to it.
            FileOutputStream outputStream = this.mContext.openFileOutput(filename, 0);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.append((new Gson()).toJson(content));
            outputStreamWriter.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public DataUtils(Context mContext) {
        super();
        this.mContext = mContext;
    }
}
