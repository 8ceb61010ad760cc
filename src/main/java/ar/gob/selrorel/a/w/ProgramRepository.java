package ar.gob.selrorel.a.w;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import ar.gob.selrorel.models.social.Program;
import ar.gob.selrorel.models.social.Social;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * The social programs the user receives and their payments (the charges path the newer app
 * uses); the last list fetched is kept for the program's detail.
 */
public class ProgramRepository {

    private static ProgramRepository instance;

    private List<Program> programs = new ArrayList<>();

    public static synchronized ProgramRepository getInstance() {
        if (instance == null) {
            instance = new ProgramRepository();
        }
        return instance;
    }

    /**
     * Empty until the first fetch succeeds; the kept list itself is returned, not a copy.
     */
    public List<Program> getPrograms() {
        return programs;
    }

    public void fetchPrograms(Response.Listener<List<Program>> listener, Response.ErrorListener errorListener) {
        RestClient2.getInstance().get("alimentar/api/v2/obtener", Social.class, (Social social) -> {
            // The list is stored before the listener runs, so a detail opened from the listener
            // already sees it.
            programs = social.programs;
            listener.onResponse(programs);
        }, errorListener);
    }
}
