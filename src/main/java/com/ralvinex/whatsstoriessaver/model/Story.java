/*
 * A story's identity is its path, fixed at construction, while the selection flag is its only
 * mutable state and starts false.
 */
package com.ralvinex.whatsstoriessaver.model;

import java.io.Serializable;

/**
 * One story file, by path, with its selection flag. Serializable, so lists of stories travel in
 * intents and fragment arguments.
 */
public class Story implements Serializable {
    private final String path;
    /**
     * saveStories and deleteStories act only on stories with this set.
     */
    private boolean selected;

    public Story(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
