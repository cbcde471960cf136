/*
 * Sets up process-wide libraries when the application starts: Hawk storage with the Jackson
 * parser, Firebase and its topic subscription, the Retrofit singleton, a Persian locale through
 * Lingver, and Toasty's global font and queue settings.
 */
package ir.ellator.customer;

import android.annotation.SuppressLint;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.JacksonParser;
import com.yariksoffice.lingver.Lingver;

import es.dmoral.toasty.Toasty;

import ir.ellator.customer.data.remote.RetrofitSingleton;

import java.util.Locale;
import java.util.Objects;

public class App extends MultiDexApplication {
    @Override
    @SuppressLint("HardwareIds")
    public void onCreate() {
        super.onCreate();
       Hawk.init(this).setParser(new JacksonParser()).build();
       // Firebase is initialized before FirebaseMessaging.getInstance, which needs the default
       // FirebaseApp.
       FirebaseApp.initializeApp(this);
       FirebaseMessaging.getInstance().subscribeToTopic("general");
       RetrofitSingleton.setInstance();
       Lingver.init(this, new Locale("fa"));
       Toasty.Config config = new Toasty.Config();
       Typeface iranSansFont = ResourcesCompat.getFont(this, R.font.iran_sans);
        // getFont returns null when the font cannot be loaded, and startup then fails here with
        // NullPointerException.
        Objects.requireNonNull(iranSansFont);
        config.typeface = iranSansFont;
        config.allowQueue = false;
        // Config fields are copied into Toasty's static settings: textSize and tintIcon keep their
        // Config defaults, and allowQueue is turned off.
        Toasty.typeface = config.typeface;
        Toasty.textSize = config.textSize;
        Toasty.tintIcon = config.tintIcon;
        Toasty.allowQueue = config.allowQueue;
    }
}
