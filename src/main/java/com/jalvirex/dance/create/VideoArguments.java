/*
 * Static helpers that read a Video and a Choice list from a Bundle by key, using the class-checked
 * getParcelable forms that the platform added in API level 33.
 */
package com.jalvirex.dance.create;

import android.os.Bundle;

import com.jalvirex.dance.create.entity.Choice;
import com.jalvirex.dance.home.entity.Video;

import java.util.ArrayList;

public final class VideoArguments {

    public static Video getVideoFromBundle(final Bundle args) {
        return args.getParcelable("video", Video.class);
    }

    public static ArrayList<Choice> getVideoTags(final Bundle args) {
        return args.getParcelableArrayList("video_tags", Choice.class);
    }
}
