/*
 * Plain holder for a dealer profile: ids, image, name, address, contact person, phone, gender, QQ
 * and email, all as strings. It can be built empty and filled by setters, or filled at once by the
 * ten-argument constructor.
 */
package com.zalrobex.junlebao.bean.gjw;

/**
 * 当前登录的经销商
 */
public class Dealer {
    /**
     * id and orgid are independent strings, and nothing ties one to the other.
     */
    private String id;
    private String orgid;
    private String img;
    private String name;
    private String address;
    private String linkman;
    private String phone;
    private String gender;
    private String qq;
    private String email;

    /**
     * Lets an empty instance be built, for example by a JSON library that then fills fields
     * through setters.
     */
    public Dealer() {
    }

    /**
     * Argument order differs from field order: orgid comes first, and the second argument,
     * dealerId, becomes id. Because both are strings, swapping them positionally stores each value
     * in the other field with no error.
     */
    public Dealer(String orgid, String dealerId, String img, String name, String address, String linkman,
                  String phone, String gender, String qq, String email) {
        this.orgid = orgid;
        this.id = dealerId;
        this.img = img;
        this.name = name;
        this.address = address;
        this.linkman = linkman;
        this.phone = phone;
        this.gender = gender;
        this.qq = qq;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
