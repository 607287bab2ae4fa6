/*
 * Builds a file picker as an AlertDialog whose view is a single ListView, refilled in place
 * whenever a folder is opened. create builds the FileList helper first, and its constructor fills
 * the list from the external storage folder. Only then does create set the helper's dialog field,
 * which a click on a file needs in order to dismiss the dialog. Rows are maps holding the shown
 * name, the File and an icon id, and clicks look the File up by position in that same row list.
 */
package com.app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.calteto.codec.BundleCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A dialog that browses folders from external storage: "/" goes to the root, ".." one folder up,
 * a folder opens it, and a file with one of the suffixes is handed to the callback as "path" in a
 * Bundle, after which the dialog closes. Icons come from images: "/" and "..", "." for folders,
 * a file's suffix without the dot, and "" for any other file.
 */
public class FileDialogBuilder {

    public static Dialog create(int id, Context context, String title, BundleCallback callback,
                                String suffixes, Map<String, Integer> images) {
        FileList fileList = new FileList(context, callback, suffixes, images);
        fileList.dialog = new AlertDialog.Builder(context).setTitle(title).setView(fileList.listView).create();
        return fileList.dialog;
    }

    private static class FileList implements AdapterView.OnItemClickListener {
        private final Context context;
        private final BundleCallback callback;
        /**
         * Filled once, lower-cased, with empty pieces dropped: ".BIN;;.dat;" gives ".bin" and
         * ".dat".
         */
        private final List<String> suffixes = new ArrayList<String>();
        private final Map<String, Integer> images;
        private final ListView listView;
        /**
         * Cleared and rebuilt by show; its positions match the ListView's, which onItemClick
         * relies on.
         */
        private final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        private Dialog dialog;

        FileList(Context context, BundleCallback callback, String suffixes, Map<String, Integer> images) {
            this.context = context;
            this.callback = callback;
            this.images = images;
            for (String suffix : suffixes.toLowerCase().split(";")) {
                if (!suffix.isEmpty()) {
                    this.suffixes.add(suffix);
                }
            }
            listView = new ListView(context);
            listView.setOnItemClickListener(this);
            show(Environment.getExternalStorageDirectory());
        }

        private void show(File folder) {
            rows.clear();
            addRow("/", new File("/"), images.get("/"));
            // A folder with no parent, such as "/", gets itself as "..", so choosing that row just
            // reloads the same list.
            addRow("..", folder.getParentFile() == null ? folder : folder.getParentFile(), images.get(".."));
            File[] files = folder.listFiles();
            // listFiles returns null for a folder that can't be read, and then only the "/" and
            // ".." rows appear.
            if (files != null) {
                // Sorted by path once; folders come before files because they are added in an
                // earlier loop, and each group keeps this order.
                Arrays.sort(files);
                for (File file : files) {
                    if (file.isDirectory()) {
                        addRow(file.getName(), file, images.get("."));
                    }
                }
                for (File file : files) {
                    String name = file.getName().toLowerCase();
                    for (String suffix : suffixes) {
                        if (file.isFile() && name.endsWith(suffix)) {
                            // The icon key is the text after the suffix's last dot: ".tar.gz"
                            // gives "gz", and "bin", with no dot, stays "bin" since lastIndexOf
                            // returns -1.
                            String type = suffix.substring(suffix.lastIndexOf('.') + 1);
                            addRow(file.getName(), file, images.containsKey(type) ? images.get(type) : images.get(""));
                            // The break adds a file at most once, under the first suffix it ends
                            // with.
                            break;
                        }
                    }
                }
            }
            // A fresh adapter each time; "name" fills text1 and "icon" fills the icon view, while
            // "file" is kept only for clicks.
            listView.setAdapter(new SimpleAdapter(context, rows, android.R.layout.activity_list_item,
                    new String[]{"name", "icon"}, new int[]{android.R.id.text1, android.R.id.icon}));
        }

        private void addRow(String name, File file, Integer icon) {
            Map<String, Object> row = new HashMap<String, Object>();
            row.put("name", name);
            row.put("file", file);
            row.put("icon", icon);
            rows.add(row);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            File file = (File) rows.get(position).get("file");
            // Folder rows, "/" and ".." included, reopen the list; any other row is taken as the
            // chosen file.
            if (file.isDirectory()) {
                show(file);
            } else {
                Bundle data = new Bundle();
                data.putString("path", file.getAbsolutePath());
                callback.deliver(data);
                dialog.dismiss();
            }
        }
    }
}
