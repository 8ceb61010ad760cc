package ar.gob.selrorel.data.managers;

import android.app.Activity;
import android.net.Uri;

import com.android.volley.Response;

import ar.gob.selrorel.helpers.PreferencesManager;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.models.symbol.NewSymbolApi;
import ar.gob.selrorel.models.symbol.NewSymbolResponse;
import ar.gob.selrorel.models.symbol.Symbol;
import ar.gob.selrorel.models.symbol.SymbolResponse;
import ar.gob.selrorel.models.symbol.UpdateSymbolApi;
import ar.gob.selrorel.presentation.navigation.FragmentReplacer;
import ar.gob.selrorel.rest.core.RestClient2;
import ar.gob.selrorel.ui.fragments.soltario.CredentialQRFragment;

/**
 * The disability parking symbol (andis-simbolo on the gateway): the holder's symbol by DNI, a new
 * request and the plate declared on it. The last symbol fetched or saved is kept in the
 * preferences.
 */
public class SymbolManager {

    private static final String SYMBOL = "symbol";

    private static SymbolManager instance;

    /**
     * A request without a plate, kept while the plate is declared.
     */
    private NewSymbolApi symbolRequest;

    public static synchronized SymbolManager getInstance() {
        if (instance == null) {
            instance = new SymbolManager();
        }
        return instance;
    }

    /**
     * Read from the preferences on each call, not held in memory.
     */
    public Symbol getSymbol() {
        return getSavedSymbol();
    }

    public NewSymbolApi getSymbolRequest() {
        return symbolRequest;
    }

    public void saveSymbolRequest(NewSymbolApi request) {
        symbolRequest = request;
    }

    public Symbol getSavedSymbol() {
        return PreferencesManager.getInstance().getObject(SYMBOL, Symbol.class);
    }

    public void saveSymbol(Symbol symbol) {
        PreferencesManager.getInstance().putObject(SYMBOL, symbol);
    }

    /**
     * The symbol whose holder has the DNI; the one fetched is kept.
     */
    public void getSymbol(String dni, Response.Listener<Symbol> listener, Response.ErrorListener errorListener) {
        // Uri.Builder encodes the DNI as a query parameter, giving
        // andis-simbolo/obtener?dni=<dni>. The credential list calls the same path without the
        // parameter.
        String path = Uri.parse("andis-simbolo/obtener").buildUpon().appendQueryParameter("dni", dni).build().toString();
        RestClient2.getInstance().get(path, SymbolResponse.class, (SymbolResponse response) -> {
            // Kept before the listener runs, so getSavedSymbol already returns it. The listener
            // gets beneficiario exactly as the answer has it.
            saveSymbol(response.beneficiario);
            listener.onResponse(response.beneficiario);
        }, errorListener);
    }

    /**
     * Same as getSymbol: this fetches the existing symbol. submitSymbol is what sends a new
     * request.
     */
    public void requestSymbol(String dni, Response.Listener<Symbol> listener, Response.ErrorListener errorListener) {
        getSymbol(dni, listener, errorListener);
    }

    public void submitSymbol(NewSymbolApi request, Response.Listener<NewSymbolResponse> listener, Response.ErrorListener errorListener) {
        RestClient2.getInstance().post("andis-simbolo/solicitar", request, NewSymbolResponse.class, listener, errorListener);
    }

    public void updateSymbol(UpdateSymbolApi request, Response.Listener<NewSymbolResponse> listener, Response.ErrorListener errorListener) {
        // A PUT on the plate path; its answer is read the same way as a new request's.
        RestClient2.getInstance().put("andis-simbolo/dominio", request, NewSymbolResponse.class, listener, errorListener);
    }

    /**
     * Shows the symbol's credential (its first image).
     */
    public void showSymbol(Symbol symbol, Activity activity) {
        // The symbol needs at least one image, since an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        FragmentReplacer.navigate(activity, TransitionType.FROM_RIGHT_TO_LEFT.getId(), CredentialQRFragment.newInstance(symbol.getImages().get(0)));
    }
}
