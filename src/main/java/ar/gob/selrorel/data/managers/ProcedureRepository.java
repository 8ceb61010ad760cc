/*
 * Builds the fixed list of procedure cards in memory. loadProcedures rebuilds it, and
 * getProcedures builds it on first use and then returns the same list.
 */
package ar.gob.selrorel.data.managers;

import java.util.ArrayList;
import java.util.List;

import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.models.procedures.Procedure;

/**
 * The procedures the procedures screen lists, one card each.
 */
public class ProcedureRepository {

    private static ProcedureRepository instance;

    private final List<Procedure> procedures = new ArrayList<>();

    public static synchronized ProcedureRepository getInstance() {
        if (instance == null) {
            instance = new ProcedureRepository();
        }
        return instance;
    }

    /**
     * The procedure cards: the digital DNI, the parking symbol and the toll free pass.
     */
    public void loadProcedures() {
        // Cleared first, so calling loadProcedures again yields three cards, not six.
        procedures.clear();
        CredentialType[] types = {CredentialType.DNI_DIGITAL, CredentialType.SYMBOL, CredentialType.FREE_PASS_MULTIMODAL};
        for (int i = 0; i < types.length; i++) {
            Procedure procedure = new Procedure();
            procedure.id = types[i].getId();
            procedure.typeCard = types[i];
            // The position is the array index, so the digital DNI is 0, the symbol 1 and the free
            // pass 2.
            procedure.position = i;
            procedures.add(procedure);
        }
    }

    public List<Procedure> getProcedures() {
        if (procedures.isEmpty()) {
            loadProcedures();
        }
        return procedures;
    }
}
