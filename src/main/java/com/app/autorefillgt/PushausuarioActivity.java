package com.app.autorefillgt;

/**
 * PushActivity's screen and sending, addressed to the one user whose push token came in the
 * starting intent's "eltoken" extra.
 */
public class PushausuarioActivity extends PushActivity {
    @Override
    protected String destinatario() {
        return getIntent().getStringExtra("eltoken");
    }
}
