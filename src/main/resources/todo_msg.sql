CREATE TABLE IF NOT EXISTS t_pss_todomsg (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    task_name VARCHAR(4000),
    node_name VARCHAR(4000),
    task_type VARCHAR(100),
    sender BIGINT,
    create_time TIMESTAMP,
    modify_time TIMESTAMP,
    processor BIGINT,
    remark VARCHAR(1000),
    task_status VARCHAR(100),
    app_name VARCHAR(100),
    source VARCHAR(100),
    relate_id VARCHAR(100),
    pc_url VARCHAR(2000),
    mobile_url VARCHAR(2000),
    parameter VARCHAR(2000),
    update_flag VARCHAR(10)
);
