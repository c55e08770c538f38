package com.evrilix.htsoundpaint.module.audio.util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The subtitle parser that the listen tab and the subtitle screen read captions with. */
public class SRTParserTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aLooseFileStillGivesItsCuesInOrder() throws Exception {
        // a byte-order mark, a stray line before the first cue, a short "." fraction, two text lines, no final blank line
        File srt = folder.newFile("a.srt");
        Files.write(srt.toPath(), ("\uFEFF1\nstray\n00:00:01.5 --> 00:00:02,250\nTwinkle\n  little star  \n\n"
                + "2\n01:02:03,004-->01:02:04,000\nHow I wonder").getBytes(StandardCharsets.UTF_8));
        List<Subtitle> cues = SRTParser.getSubtitlesFromFile(srt.getPath(), false);
        assertEquals(2, cues.size());
        assertEquals(1500, cues.get(0).getStartTime());
        assertEquals(2250, cues.get(0).getEndTime());
        assertEquals("Twinkle little star", cues.get(0).getText());
        assertEquals(3723004, cues.get(1).getStartTime());
        assertEquals("How I wonder", cues.get(1).getText());
        assertEquals(2, cues.get(1).getIndex());
        assertEquals("Twinkle\nlittle star", SRTParser.getSubtitlesFromFile(srt.getPath(), true).get(0).getText());
    }

    @Test
    public void aMissingFileGivesNoCues() {
        assertTrue(SRTParser.getSubtitlesFromFile(new File(folder.getRoot(), "none.srt").getPath(), true).isEmpty());
        assertTrue(SRTParser.getSubtitlesFromFile(null, true).isEmpty());
    }
}
