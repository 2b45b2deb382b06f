/*
 * Stories are plain absolute paths gathered by one sorting, filtering routine from two folders
 * under external storage: the messenger's statuses and a folder named after the app. Saving and
 * deleting walk a list and act only on stories whose flag is set, so callers mark stories first.
 * isPicture decides by extension alone and steers loadInto between a scaled decode and a video
 * frame. All work runs on the calling thread.
 */
package com.ralvinex.whatsstoriessaver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;

import com.ralvinex.whatsstoriessaver.R;
import com.ralvinex.whatsstoriessaver.WhatsStorySaver;
import com.ralvinex.whatsstoriessaver.model.Story;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the messenger's statuses and the app's saved folder, copies and deletes stories, and puts
 * their pictures or video frames into views.
 */
public class FileUtils {
    /**
     * TestSupport.status writes to the same relative path, so the two must change together.
     */
    private static final String STATUSES_FOLDER = "WhatsApp/Media/.Statuses";

    /**
     * The files of the statuses folder, oldest first. Hidden files such as .nomedia are skipped.
     */
    public static ArrayList<Story> getRecentStories() {
        return listStories(new File(Environment.getExternalStorageDirectory(), STATUSES_FOLDER));
    }

    /**
     * The files of the app's own folder, the one HowToUseActivity saves into, oldest first.
     */
    public static ArrayList<Story> getSavedStories() {
        return listStories(savedFolder());
    }

    /**
     * The name comes from the app_name string, so changing that resource moves both where stories
     * are saved and where saved stories are read from.
     */
    private static File savedFolder() {
        return new File(Environment.getExternalStorageDirectory(),
                WhatsStorySaver.getAppContext().getString(R.string.app_name));
    }

    private static ArrayList<Story> listStories(File folder) {
        ArrayList<Story> stories = new ArrayList<>();
        // listFiles returns null when the folder is missing, not a directory or unreadable, for
        // example before storage permission is granted; callers then get an empty list.
        File[] files = folder.listFiles();
        if (files == null) {
            return stories;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Names break ties, so files stamped in the same millisecond, say b.mp4 and a.png,
                // always come out a.png then b.mp4.
                int byTime = Long.compare(a.lastModified(), b.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
        for (File file : files) {
            // Filtering after the sort keeps the kept files in sorted order.
            if (file.isFile() && !file.isHidden()) {
                stories.add(new Story(file.getAbsolutePath()));
            }
        }
        return stories;
    }

    /**
     * A picture by its extension; anything else is treated as a video.
     */
    public static boolean isPicture(String path) {
        // Lower-casing makes PHOTO.JPG a picture, while clip.mp4, a name with no extension or any
        // unlisted type counts as a video.
        String name = path.toLowerCase();
        for (String extension : new String[]{".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"}) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies each selected story into the saved folder, which is made when missing.
     */
    public static void saveStories(List<Story> stories) {
        File folder = savedFolder();
        // The result is not checked; if the folder can't be made, each copy below fails on opening
        // and is logged.
        folder.mkdirs();
        for (Story story : stories) {
            if (!story.isSelected()) {
                continue;
            }
            File source = new File(story.getPath());
            try (FileChannel in = new FileInputStream(source).getChannel();
                 FileChannel out = new FileOutputStream(new File(folder, source.getName())).getChannel()) {
                in.transferTo(0, in.size(), out);
            } catch (IOException e) {
                Log.e("FileUtils", "saveStories: " + source, e);
            }
        }
    }

    /**
     * Deletes each selected story's file and takes the story out of the list.
     */
    public static void deleteStories(List<Story> stories) {
        // Removing through the iterator lets the list shrink mid-walk, so the list must support
        // removal; a story whose file could not be deleted stays in it, still selected.
        Iterator<Story> iterator = stories.iterator();
        while (iterator.hasNext()) {
            Story story = iterator.next();
            if (story.isSelected() && new File(story.getPath()).delete()) {
                iterator.remove();
            }
        }
    }

    public static void loadThumbnail(Context context, File file, ImageView view) {
        // Thumbnails aim at half the screen width, small ones a quarter, full images the whole
        // width.
        loadInto(file, view, context.getResources().getDisplayMetrics().widthPixels / 2);
    }

    public static void loadSmallThumbnail(Context context, File file, ImageView view) {
        loadInto(file, view, context.getResources().getDisplayMetrics().widthPixels / 4);
    }

    public static void loadFullImage(Context context, File file, ImageView view) {
        loadInto(file, view, context.getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * Decodes a picture at the largest power-of-two reduction that keeps both sides at least
     * size pixels, or takes a frame of a video.
     */
    private static void loadInto(File file, ImageView view, int size) {
        Bitmap bitmap;
        if (isPicture(file.getPath())) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            options.inSampleSize = 1;
            // A 4000 by 3000 picture at size 540 doubles at 2 (2000, 1500) and 4 (1000, 750) but
            // stops before 8 since 500 < 540, decoding at inSampleSize 4.
            while (options.outWidth / (options.inSampleSize * 2) >= size
                    && options.outHeight / (options.inSampleSize * 2) >= size) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        } else {
            // createVideoThumbnail returns null when no frame can be read, and that null is passed
            // on to the view.
            bitmap = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
        }
        view.setImageBitmap(bitmap);
    }

    /**
     * Opens this app's page in the system settings, where a permission denied for good can be
     * granted.
     */
    public static void openAppSettings(Activity activity) {
        // The data URI has the form package:<package name>, which selects this app's details page.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
