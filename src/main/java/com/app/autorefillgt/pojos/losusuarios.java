package com.app.autorefillgt.pojos;

/**
 * One child of the database node Users, as UsuariosActivity lists it. The database maps a record
 * onto it through the no-argument constructor and the setters.
 */
public class losusuarios {
    private String name, email, password, token, fechadecreacion;

    public losusuarios() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFechadecreacion() {
        return fechadecreacion;
    }

    public void setFechadecreacion(String fechadecreacion) {
        this.fechadecreacion = fechadecreacion;
    }
}
