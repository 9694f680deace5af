package wrk;

import beans.Animal;
import beans.Type;
import beans.User;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Objects;

public class WrkDB {
    // Adresse de la DB MariaDB
    private static final String URL = "jdbc:mariadb://localhost:3306/animalerie";

    // Transforme une ligne du résultat en objet
    private interface Lecteur<T> {
        T lire(ResultSet rs) throws SQLException;
    }

    // Transforme une ligne de t_animal en Animal
    private static final Lecteur<Animal> ANIMAL = rs -> {
        Animal animal = new Animal();
        animal.setPKAnimal(rs.getInt("PKAnimal"));
        animal.setNom(rs.getString("nom"));
        animal.setPrix(rs.getDouble("prix"));
        animal.setFKTypeAnimal(rs.getInt("FKTypeAnimal"));
        return animal;
    };

    // Retourne liste des animaux
    public ArrayList<Animal> lireAnimal() {
        return lire("SELECT * FROM t_animal", ANIMAL);
    }

    // Retourne les animaux dont le type porte le nom donné
    public ArrayList<Animal> lireAnimauxParType(String typeAnimal) {
        // The type name is bound as a parameter, so an unknown name gives an empty list rather
        // than an error.
        return lire("SELECT a.* FROM t_animal a JOIN t_type_animal t ON a.FKTypeAnimal = t.PKTypeAnimal WHERE t.type = ?", ANIMAL, typeAnimal);
    }

    // Retourne tous les types
    public ArrayList<Type> getAllType() {
        return lire("SELECT * FROM t_type_animal", rs -> {
            Type type = new Type();
            type.setCitation(rs.getString("citation"));
            type.setPKTypeAnimal(rs.getInt("PKTypeAnimal"));
            type.setFKFamilleAnimal(rs.getInt("FKFamilleAnimal"));
            type.setType(rs.getString("type"));
            return type;
        });
    }

    // Retourne les noms des types de la famille donnée
    public ArrayList<String> lireTypeAnimal(int FK) {
        // There is no ORDER BY, so names come back in whatever order the database returns rows.
        return lire("SELECT type FROM t_type_animal WHERE FKFamilleAnimal = ?", rs -> rs.getString("type"), FK);
    }

    // Retourne tous les membres
    public ArrayList<User> lireUsers() {
        return lire("SELECT * FROM t_user", rs -> {
            User user = new User();
            user.setNom(rs.getString("nom"));
            user.setMdp(rs.getString("mdp"));
            return user;
        });
    }

    // Retourne true si le prix a été modifié
    public boolean updatePrix(int PKAnimal, Double prix) {
        // False both when no row has this PKAnimal and when the SQL fails.
        return modifier("UPDATE t_animal SET prix = ? WHERE PKAnimal = ?", prix, PKAnimal);
    }

    // Retourne true si l'animal acheté a été retiré
    public boolean deleteAnimal(String PK) {
        // Deleting a PK that is already gone affects no row, so it returns false.
        return modifier("DELETE FROM t_animal WHERE PKAnimal = ?", PK);
    }

    // Ajoute le membre si le mot de passe est confirmé, retourne true si l'ajout s'est bien passé
    public boolean ajouterMembre(String username, String mdp, String passwordConfirm) {
        // The && short-circuits, so no insert is tried when the passwords differ; Objects.equals
        // treats two nulls as equal.
        return Objects.equals(mdp, passwordConfirm) && modifier("INSERT INTO t_user (nom, mdp) VALUES (?, ?)", username, mdp);
    }

    // Exécute une lecture, retourne une liste vide en cas d'erreur
    private <T> ArrayList<T> lire(String sql, Lecteur<T> lecteur, Object... valeurs) {
        ArrayList<T> liste = new ArrayList<>();
        try (Connection con = DriverManager.getConnection(URL, "root", "");
             PreparedStatement ps = preparer(con, sql, valeurs);
             ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                liste.add(lecteur.lire(rs));
            }
        } catch (SQLException e) {
            // After an error, the rows read before it are still returned.
            System.out.println(e.getMessage());
        }
        return liste;
    }

    // Exécute une modification, retourne true si une ligne a changé
    private boolean modifier(String sql, Object... valeurs) {
        try (Connection con = DriverManager.getConnection(URL, "root", "");
             PreparedStatement ps = preparer(con, sql, valeurs)) {
            // executeUpdate returns the affected row count; 0 means nothing matched.
            return ps.executeUpdate() > 0;
        } catch (SQLException e) {
            System.out.println(e.getMessage());
            return false;
        }
    }

    /**
     * The caller owns and must close the returned statement.
     */
    private PreparedStatement preparer(Connection con, String sql, Object... valeurs) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql);
        for (int i = 0; i < valeurs.length; i++) {
            // JDBC parameters are 1-based, and values must follow the order of the ? placeholders.
            ps.setObject(i + 1, valeurs[i]);
        }
        return ps;
    }
}
