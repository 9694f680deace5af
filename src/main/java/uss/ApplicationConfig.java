package uss;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

// Enregistre les ressources REST sous /webresources
@ApplicationPath("webresources")
public class ApplicationConfig extends Application {
}
