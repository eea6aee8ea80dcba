/*
 * A holder set once by its constructor and read through its getters; the fields are public, so
 * they can also be changed directly. image is a drawable id, and it is 0 when
 * BankingServiceFragment finds no drawable with the logo name.
 */
package unnamed;

/**
 * One bank row: name, balance-enquiry number, customer-care number and logo drawable id.
 */
public class BankModel {
    public String bankName;
    public String enquiry;
    public String customer;
    public int image;

    public BankModel(String bankName, String enquiry, String customer, int image) {
        this.bankName = bankName;
        this.enquiry = enquiry;
        this.customer = customer;
        this.image = image;
    }

    public String getBankName() {
        return bankName;
    }

    public String getEnquiry() {
        return enquiry;
    }

    public String getCustomer() {
        return customer;
    }

    public int getImage() {
        return image;
    }
}
