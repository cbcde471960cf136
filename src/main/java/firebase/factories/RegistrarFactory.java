package firebase.factories;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.UserAgentPublisher;

public final class RegistrarFactory implements ComponentFactory {
    public static final RegistrarFactory TRANSPORT = new RegistrarFactory(0);
    public static final RegistrarFactory HEART_BEAT = new RegistrarFactory(1);
    public static final RegistrarFactory INSTALLATIONS = new RegistrarFactory(2);
    public static final RegistrarFactory MESSAGING = new RegistrarFactory(3);
    public static final RegistrarFactory USER_AGENT = new RegistrarFactory(4);
    /**
     * kind selects what a() builds. The shared instances use 0 to 4, and any other value falls
     * through to the default branch.
     */
    public final int kind;

    public RegistrarFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a(ComponentContainer container) {
        switch (this.kind) {
            case 0:
                return TransportRegistrar.a(container);
            case 1:
                // This is the only case built directly here rather than by a static factory. It
                // reads Context and FirebaseApp from the container and passes on what the
                // container returns for HeartBeatConsumer and UserAgentPublisher.
                return new DefaultHeartBeatController((Context) container.get(Context.class),
                                                           ((FirebaseApp) container.get(FirebaseApp.class)).c(),
                                                           container.a(HeartBeatConsumer.class),
                                                           container.b(UserAgentPublisher.class));
            case 2:
                return FirebaseInstallationsRegistrar.a(container);
            case 3:
                return FirebaseMessagingRegistrar.a(container);
            default:
                return DefaultUserAgentPublisher.b(container);
        }
    }
}
