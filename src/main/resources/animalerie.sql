CREATE DATABASE IF NOT EXISTS animalerie CHARACTER SET utf8mb4;
USE animalerie;

CREATE TABLE IF NOT EXISTS t_famille_animal (
    PKFamilleAnimal INT AUTO_INCREMENT PRIMARY KEY,
    famille VARCHAR(50) NOT NULL
);

CREATE TABLE IF NOT EXISTS t_type_animal (
    PKTypeAnimal INT AUTO_INCREMENT PRIMARY KEY,
    type VARCHAR(50) NOT NULL,
    citation VARCHAR(255),
    FKFamilleAnimal INT NOT NULL,
    FOREIGN KEY (FKFamilleAnimal) REFERENCES t_famille_animal (PKFamilleAnimal)
);

CREATE TABLE IF NOT EXISTS t_animal (
    PKAnimal INT AUTO_INCREMENT PRIMARY KEY,
    nom VARCHAR(50) NOT NULL,
    prix DOUBLE NOT NULL,
    FKTypeAnimal INT NOT NULL,
    FOREIGN KEY (FKTypeAnimal) REFERENCES t_type_animal (PKTypeAnimal)
);

CREATE TABLE IF NOT EXISTS t_user (
    PKUser INT AUTO_INCREMENT PRIMARY KEY,
    nom VARCHAR(50) NOT NULL,
    mdp VARCHAR(50) NOT NULL
);
