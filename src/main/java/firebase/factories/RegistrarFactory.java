package firebase.factories;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarFactory implements ComponentFactory {
    public static final RegistrarFactory TRANSPORT = new RegistrarFactory(0);
    public static final RegistrarFactory HEART_BEAT = new RegistrarFactory(1);
    public static final RegistrarFactory INSTALLATIONS = new RegistrarFactory(2);
    public static final RegistrarFactory MESSAGING = new RegistrarFactory(3);
    public static final RegistrarFactory USER_AGENT = new RegistrarFactory(4);
    /**
     * kind selects what create() builds. The shared instances use 0 to 4, and any other value falls
     * through to the default branch.
     */
    public final int kind;

    public RegistrarFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (this.kind) {
            case 0:
                return new TransportRegistrar().getComponents().get(0).getFactory().create(container);
            case 1:
                // The controller's component factory reads Context and FirebaseApp from the
                // container and passes on what the container returns for HeartBeatConsumer and
                // UserAgentPublisher.
                return DefaultHeartBeatController.component().getFactory().create(container);
            case 2:
                return new FirebaseInstallationsRegistrar().getComponents().get(0).getFactory().create(container);
            case 3:
                return new FirebaseMessagingRegistrar().getComponents().get(0).getFactory().create(container);
            default:
                return DefaultUserAgentPublisher.component().getFactory().create(container);
        }
    }
}
