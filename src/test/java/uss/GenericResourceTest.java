/*
 * Checks GenericResource's string results against a MariaDB database wiped and refilled before
 * every test, so each test starts with four animals, three types, two families and no users.
 * Results are compared as exact JSON text, and data changes report OK or KO.
 */
package uss;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Before;
import org.junit.Test;

public class GenericResourceTest {

    private GenericResource resource = new GenericResource();

    // Remet les données d'essai dans la DB avant chaque test
    @Before
    public void remplirDB() throws Exception {
        // Animals are deleted before types and types before families, so rows that point to others
        // go first.
        try (Connection con = DriverManager.getConnection("jdbc:mariadb://localhost:3306/animalerie", "root", "");
             Statement st = con.createStatement()) {
            st.execute("DELETE FROM t_animal");
            st.execute("DELETE FROM t_type_animal");
            st.execute("DELETE FROM t_famille_animal");
            st.execute("DELETE FROM t_user");
            st.execute("INSERT INTO t_famille_animal VALUES (1, 'Mammifère'), (2, 'Oiseau')");
            st.execute("INSERT INTO t_type_animal VALUES (1, 'Chat', 'Miaou', 1), (2, 'Chien', 'Ouaf', 1), (3, 'Perroquet', 'Coco', 2)");
            // Félix and Tom share type 1, Chat, which the type lookup tests rely on.
            st.execute("INSERT INTO t_animal VALUES (1, 'Félix', 120.5, 1), (2, 'Rex', 300, 2), (3, 'Coco', 80, 3), (4, 'Tom', 90, 1)");
        }
    }

    @Test
    public void getAuteur() {
        assertEquals("Camille", resource.getAuteur());
    }

    @Test
    public void getAnimaux() {
        // Prices come back as doubles, so 300 inserted is expected as 300.0.
        assertEquals("[{\"PKAnimal\":1,\"nom\":\"Félix\",\"prix\":120.5,\"FKTypeAnimal\":1},"
                + "{\"PKAnimal\":2,\"nom\":\"Rex\",\"prix\":300.0,\"FKTypeAnimal\":2},"
                + "{\"PKAnimal\":3,\"nom\":\"Coco\",\"prix\":80.0,\"FKTypeAnimal\":3},"
                + "{\"PKAnimal\":4,\"nom\":\"Tom\",\"prix\":90.0,\"FKTypeAnimal\":1}]", resource.getAnimaux());
    }

    @Test
    public void getAnimauxParType() {
        assertEquals("[{\"PKAnimal\":1,\"nom\":\"Félix\",\"prix\":120.5,\"FKTypeAnimal\":1},"
                + "{\"PKAnimal\":4,\"nom\":\"Tom\",\"prix\":90.0,\"FKTypeAnimal\":1}]", resource.getAnimauxParType("Chat"));
        // An unknown type name matches no row and yields an empty array.
        assertEquals("[]", resource.getAnimauxParType("Licorne"));
    }

    @Test
    public void lireTypes() {
        assertEquals("[{\"citation\":\"Miaou\",\"PKTypeAnimal\":1,\"FKFamilleAnimal\":1,\"type\":\"Chat\"},"
                + "{\"citation\":\"Ouaf\",\"PKTypeAnimal\":2,\"FKFamilleAnimal\":1,\"type\":\"Chien\"},"
                + "{\"citation\":\"Coco\",\"PKTypeAnimal\":3,\"FKFamilleAnimal\":2,\"type\":\"Perroquet\"}]", resource.lireTypes());
    }

    @Test
    public void getTypeAnimaux() {
        assertEquals("[\"Chat\",\"Chien\"]", resource.getTypeAnimaux(1));
    }

    @Test
    public void updatePrix() {
        assertEquals("OK", resource.updatePrix(2, 250.5));
        assertEquals("[{\"PKAnimal\":2,\"nom\":\"Rex\",\"prix\":250.5,\"FKTypeAnimal\":2}]", resource.getAnimauxParType("Chien"));
        // Key 99 does not exist, so no row changes and the call reports KO.
        assertEquals("KO", resource.updatePrix(99, 10));
    }

    @Test
    public void acheterAnimal() {
        assertEquals("OK", resource.deleteAnimal("1"));
        assertEquals("[{\"PKAnimal\":4,\"nom\":\"Tom\",\"prix\":90.0,\"FKTypeAnimal\":1}]", resource.getAnimauxParType("Chat"));
        // Deleting the same key again changes nothing, so it now gives KO.
        assertEquals("KO", resource.deleteAnimal("1"));
    }

    @Test
    public void ajouterMembreEtLireUsers() {
        assertEquals("OK", resource.ajouterMembre("alice", "pw1", "pw1"));
        assertEquals("OK", resource.ajouterMembre("bob", "pw2", "pw2"));
        // A reused name and a confirmation that differs from the password are both expected to
        // fail.
        assertEquals("KO", resource.ajouterMembre("alice", "pw3", "pw3"));
        assertEquals("KO", resource.ajouterMembre("carol", "a", "b"));
        // Any stored mdp made of two 22-character parts joined by a colon becomes a fixed word, so
        // the check ignores its exact value but fails on a plain password.
        assertEquals("[{\"nom\":\"alice\",\"mdp\":\"haché\"},{\"nom\":\"bob\",\"mdp\":\"haché\"}]",
                resource.lireUsers().replaceAll("[\\w+/]{22}:[\\w+/]{22}", "haché"));
    }

    @Test
    public void connect() {
        // Its result is not checked; it only creates bob for the login checks.
        resource.ajouterMembre("bob", "pw2", "pw2");
        assertEquals("OK", resource.connect("bob", "pw2"));
        assertEquals("KO", resource.connect("bob", "pw1"));
        assertEquals("KO", resource.connect("inconnu", "pw2"));
    }
}
