/*
 * Tests the command-line entry point of MusicTag. Each test builds a short silent WAV in a
 * temporary folder, may tag it with jaudiotagger, then runs main with System.out captured and
 * compares the printed text. The expected output gives the name, album, artist and genre, then the
 * length in seconds.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MusicTagTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /** Writes two seconds of 8 kHz 8-bit mono silence. */
  private File wav() throws Exception {
    File fi = new File(tmp.getRoot(), "song.wav");
    // Signed little-endian mono at one byte per frame, so the 16000 frames below last 16000 / 8000
    // = 2 seconds, the Length:2 the tests expect.
    AudioFormat format = new AudioFormat(8000, 8, 1, true, false);
    AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[16000]), format, 16000),
        AudioFileFormat.Type.WAVE, fi);
    return fi;
  }

  /** Sets title, album, artist and genre, in that order. */
  private void tag(File fi, String... values) throws Exception {
    AudioFile f = AudioFileIO.read(fi);
    FieldKey[] keys = {FieldKey.TITLE, FieldKey.ALBUM, FieldKey.ARTIST, FieldKey.GENRE};
    // Needs at least four values; fewer throws ArrayIndexOutOfBoundsException.
    for(int i = 0; i < keys.length; i++) {
      f.getTagOrCreateAndSetDefault().setField(keys[i], values[i]);
    }
    // Writes the tags back into the file so a later run reads them.
    f.commit();
  }

  private String run(String... args) throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true));
    try {
      MusicTag.main(args);
    } finally {
      // Restored in finally so a failing main does not leave later tests writing into the buffer.
      System.setOut(out);
    }
    // trim drops the line break after the last printed line.
    return buf.toString().trim();
  }

  @Test
  public void printsTags() throws Exception {
    File fi = wav();
    tag(fi, "Titre", "Disque", "Chanteur", "Chanson");
    assertEquals("Nom:Titre\nAlbum:Disque\nArtiste:Chanteur\nGenre:Chanson\nLength:2", run(fi.getPath()));
  }

  @Test
  public void blankTagsTakeDefaults() throws Exception {
    File fi = wav();
    String defaults = "Nom:song.wav\nAlbum:Album Inconnu\nArtiste:Artiste Inconnu\nGenre:Autre\nLength:2";
    assertEquals(defaults, run(fi.getPath()));
    // Whitespace-only tags must fall back to the same defaults as absent ones, with Nom using the
    // file name.
    tag(fi, " ", " ", " ", " ");
    assertEquals(defaults, run(fi.getPath()));
  }

  @Test
  public void wrongArgumentCount() throws Exception {
    assertEquals("No input file", run());
    assertEquals("Too many arguments", run("a", "b"));
  }
}
