/*
 * Reads the one audio file named on the command line with jaudiotagger, takes artist, album, title
 * and genre from its tag and the track length from its audio header, and prints them as labeled
 * lines. Blank fields fall back to defaults: the file name for the title and fixed placeholders
 * for the rest.
 */
import java.io.File;
import java.io.IOException;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.TagException;

public class MusicTag {

  /**
   * Read failures are not caught, so they leave main and end the program with a stack trace.
   */
  public static void main(String[] args) throws CannotReadException, IOException, TagException, ReadOnlyFileException, InvalidAudioFrameException {
    if(args.length == 1) {

        File file = new File(args[0]);
                        
        AudioFile audioFile = AudioFileIO.read(file);
        // Untagged files get an empty in-memory tag so the defaults below apply
        String artist = audioFile.getTagOrCreateDefault().getFirst(FieldKey.ARTIST);
        String album = audioFile.getTagOrCreateDefault().getFirst(FieldKey.ALBUM);
        String title = audioFile.getTagOrCreateDefault().getFirst(FieldKey.TITLE);
        String genre = audioFile.getTagOrCreateDefault().getFirst(FieldKey.GENRE);
        // Length is printed as a bare integer, with no unit or time formatting.
        String length = Integer.toString(audioFile.getAudioHeader().getTrackLength());
        
        // Trimming before the emptiness checks makes an all-space field such as "  " count as
        // blank, so it gets its default.
        title = title.trim();
        album = album.trim();
        artist = artist.trim();
        genre = genre.trim();
        
        if(title.isEmpty()) {
            // getName drops the directories but keeps the extension, so "music/song.mp3" becomes
            // "song.mp3".
            title = file.getName();
        }
        
        if(artist.isEmpty()) {
            artist = "Artiste Inconnu";
        }

        if(album.isEmpty()) {
            album = "Album Inconnu";
        }
        
        if(genre.isEmpty()) {
            genre = "Autre";
        }

        System.out.println(new StringBuilder("Nom:").append(title).append("\n")
                                  .append("Album:").append(album).append("\n")
                                  .append("Artiste:").append(artist).append("\n")
                                  .append("Genre:").append(genre).append("\n")
                                  .append("Length:").append(length).toString());
        
        
    } else if(args.length > 1) {
        // With more than one argument nothing is read, not even the first file.
        System.out.println("Too many arguments\n");
    } else {
        System.out.println("No input file\n");
    }
  }
}
