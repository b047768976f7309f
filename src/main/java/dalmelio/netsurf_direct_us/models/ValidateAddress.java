/*
 * Holds the request and reply strings for an address validation call: Request carries TaxRequest
 * and Mode, and Response carries XmlResponce and Status. Each field is package-private and is read
 * or written only through its accessor pair here, with no checking or conversion.
 */
package dalmelio.netsurf_direct_us.models;

public class ValidateAddress {
    public static class Request {
        String TaxRequest;


        String Mode;

        public void setTaxRequest(String taxRequest) {
            TaxRequest = taxRequest;
        }

        public String getTaxRequest() {
            return TaxRequest;
        }

        public void setMode(String mode) {
            Mode = mode;
        }

        public String getMode() {
            return  Mode;
        }
    }

    public static class Response {
        String XmlResponce;
        String Status;

        public void setXmlResponce(String xmlResponce) {
            XmlResponce = xmlResponce;
        }

        public String getXmlResponce() {
            return XmlResponce;
        }


         public void setStatus(String status) {
            Status = status;
         }

       public String getStatus() {
            return Status;
        }

    }
}
