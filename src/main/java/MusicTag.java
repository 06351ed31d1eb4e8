import java.io.File;
import java.io.IOException;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.TagException;

/**
 * Prints title, album, artist, genre and track length of one audio file given as the only
 * argument, substituting fixed labels for blank tag fields.
 */
public class MusicTag {

  public static void main(String[] args) throws CannotReadException, IOException, TagException, ReadOnlyFileException, InvalidAudioFrameException {
    if(args.length == 1) {

        File fi = new File(args[0]);
                        
        AudioFile f = AudioFileIO.read(fi);
        // Untagged files get an empty in-memory tag so the defaults below apply
        String ar = f.getTagOrCreateDefault().getFirst(FieldKey.ARTIST);
        String al = f.getTagOrCreateDefault().getFirst(FieldKey.ALBUM);
        String title = f.getTagOrCreateDefault().getFirst(FieldKey.TITLE);
        String ge = f.getTagOrCreateDefault().getFirst(FieldKey.GENRE);
        // Track length comes from the audio header, not the tag, so it is never defaulted; it is
        // whole seconds as returned by getTrackLength.
        String le = Integer.toString(f.getAudioHeader().getTrackLength());
        
        // Trimming first means whitespace-only fields count as empty and fall back to the defaults
        // below.
        title = title.trim();
        al = al.trim();
        ar = ar.trim();
        ge = ge.trim();
        
        if(title.isEmpty()) {
            // Missing title falls back to the file name including its extension.
            title = fi.getName();
        }
        
        if(ar.isEmpty()) {
            ar = "Artiste Inconnu";
        }

        if(al.isEmpty()) {
            al = "Album Inconnu";
        }
        
        if(ge.isEmpty()) {
            ge = "Autre";
        }

        System.out.println(new StringBuilder("Nom:").append(title).append("\n")
                                  .append("Album:").append(al).append("\n")
                                  .append("Artiste:").append(ar).append("\n")
                                  .append("Genre:").append(ge).append("\n")
                                  .append("Length:").append(le).toString());
        
        
    } else if(args.length > 1) {
        // Extra arguments are rejected rather than ignored; nothing is read.
        System.out.println("Too many arguments\n");
    } else {
        System.out.println("No input file\n");
    }
  }
}
