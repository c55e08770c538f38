/*
 * Reads a subtitle file line by line as UTF-8 and builds Subtitle entries with start and end times
 * in milliseconds. A time line opens a cue and clears the text buffer, and non-empty lines after
 * it are appended. A blank line or the end of the file closes the cue. Lines before any time line,
 * such as the cue numbers, are ignored, and entries are renumbered from 1 instead of using the
 * file's numbers.
 */
package com.evrilix.htsoundpaint.module.audio.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析 .srt 字幕文件：每段是序号、"hh:mm:ss,mmm --> hh:mm:ss,mmm" 时间行和若干文本行，段与段之间空行分隔。
 */
public class SRTParser {
    /**
     * Hours may have any number of digits, and minutes and seconds one or two. The fraction has
     * one to three digits after either a comma or a dot.
     */
    private static final Pattern TIME_LINE = Pattern.compile(
            "(\\d+):(\\d{1,2}):(\\d{1,2})[,.](\\d{1,3})\\s*-->\\s*(\\d+):(\\d{1,2}):(\\d{1,2})[,.](\\d{1,3})");

    /**
     * @param path         字幕文件路径
     * @param keepNewlines 为 true 时一段里的多行文本用换行连接，否则用空格连接
     * @return 按文件顺序的字幕；文件读不了时为空列表
     */
    public static List<Subtitle> getSubtitlesFromFile(String path, boolean keepNewlines) {
        List<Subtitle> subtitles = new ArrayList<>();
        if (path == null) {
            return subtitles;
        }
        // try-with-resources closes the file on every path, including a read failure. A missing
        // file ends up in the catch below.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            String line;
            int index = 0;
            long start = -1;
            long end = -1;
            StringBuilder text = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                // A byte order mark may start the first line, so it is removed before matching.
                line = line.replace("\uFEFF", "").trim();
                Matcher matcher = TIME_LINE.matcher(line);
                // find allows text around the timing, such as settings after the end time.
                if (matcher.find()) {
                    start = toMillis(matcher, 1);
                    end = toMillis(matcher, 5);
                    text.setLength(0);
                } else if (line.isEmpty()) {
                    // A blank line outside a cue closes nothing, so repeated blank lines add no
                    // empty entries.
                    if (start >= 0) {
                        subtitles.add(new Subtitle(++index, start, end, text.toString()));
                    }
                    start = -1;
                } else if (start >= 0) {
                    if (text.length() > 0) {
                        text.append(keepNewlines ? "\n" : " ");
                    }
                    text.append(line);
                }
            }
            // Adds the last cue when the file does not end with a blank line.
            if (start >= 0) {
                subtitles.add(new Subtitle(++index, start, end, text.toString()));
            }
        } catch (IOException e) {
            // On a read error the cues collected so far are still returned.
            e.printStackTrace();
        }
        return subtitles;
    }

    private static long toMillis(Matcher m, int group) {
        // group is the hours group, and the next three groups are minutes, seconds and
        // milliseconds. For 01:02:03,5 the result is 3600000 + 120000 + 3000 + 500 = 3723500.
        String ms = m.group(group + 3);
        // ",5" 与 ",500" 相同
        while (ms.length() < 3) {
            ms = ms + "0";
        }
        return Long.parseLong(m.group(group)) * 3600000L + Long.parseLong(m.group(group + 1)) * 60000L
                + Long.parseLong(m.group(group + 2)) * 1000L + Long.parseLong(ms);
    }
}
