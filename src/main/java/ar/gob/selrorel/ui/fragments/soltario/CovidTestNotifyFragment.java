/*
 * Shows a screen for someone who has tested positive, with a link to public health guidance and a
 * button that opens WhatsApp with a prefilled warning for close contacts. onViewCreated runs
 * setupViews first, which binds the button and the link with ButterKnife and sets up the action
 * bar. Only then does it attach the click listeners, because they are set on the bound fields.
 * Each action hands an ACTION_VIEW intent to the system, and the fragment keeps no state of its
 * own.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.gob.selrorel.R;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CovidTestNotifyFragment extends BaseFragment {

    @BindView(R.id.contact_whatsapp)
    protected Button contactWhatsapp;
    @BindView(R.id.contacto_estrecho_link)
    protected TextView contactoEstrechoLink;

    private void setupClickListeners() {
        contactoEstrechoLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the guidance page in whatever app handles web links; startActivity throws
                // ActivityNotFoundException if no app can take the intent.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.argentina.gob.ar/salud/coronavirus/caso-sospechoso-confirmado-y-estrecho"));
                startActivity(browserIntent);
            }
        });
        contactWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a WhatsApp send link whose text parameter carries the Spanish warning,
                // with asterisks that WhatsApp shows as bold. The text ends with the same guidance
                // page as the link above.
                final String message = "https://api.whatsapp.com/send?text=" + "*Quer\u00eda avisarte que di positivo para COVID-19 y vos est\u00e1s entre mis contactos estrechos.*\n\nEs fundamental que, aunque no tengas s\u00edntomas, sigas estas indicaciones:\n\n-Te *a\u00edsles en tu domicilio* durante al menos *10 d\u00edas* (si viv\u00eds con otras personas, aislate todo lo posible de ellas dentro de la casa)\n\n-Si llegaras a *presentar s\u00edntomas*, consult\u00e1 r\u00e1pidamente al *sistema de salud*\n\nM\u00e1s informaci\u00f3n en:\n\nhttps://www.argentina.gob.ar/salud/coronavirus/caso-sospechoso-confirmado-y-estrecho";
                Intent whatsapp = new Intent(Intent.ACTION_VIEW, Uri.parse(message));
                startActivity(whatsapp);
            }
        });
    }

    /**
     * The arguments bundle stays empty because this screen needs no input.
     */
    public static CovidTestNotifyFragment newInstance() {
        Bundle bundle = new Bundle();
        CovidTestNotifyFragment fragment = new CovidTestNotifyFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_covid_test_notify;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews(view);
        onSetupExtras();

        // This must run after setupViews, because the view fields stay null until ButterKnife.bind
        // runs.
        setupClickListeners();
    }

    public void setupViews(View view) {
        ButterKnife.bind(this, view);

        setHasOptionsMenu(true);
        // With no action bar, the up button and the title are skipped, but the binding and the
        // options menu flag above have already taken effect.
        if (getBaseActivity().getSupportActionBar() == null) return;
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getBaseActivity().getSupportActionBar().setTitle(getString(R.string.profile_title_new));
        getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void onSetupExtras() {
    }

}
